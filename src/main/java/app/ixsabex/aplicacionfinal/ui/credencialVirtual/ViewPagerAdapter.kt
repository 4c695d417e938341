/*
 * Supplies the two credential pages for the ViewPager2 in ViewPagerCredencialActivity. Page 0 is
 * the student fragment and page 1 is the teacher fragment.
 */
package app.ixsabex.aplicacionfinal.ui.credencialVirtual

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

//Adapter para cambiar entre docente y estudiante
class ViewPagerAdapter(fa: FragmentActivity):
    FragmentStateAdapter(fa) {

    companion object{
        private const val ARG_OBJECT = "object"
    }
    /**
     * Fixed at two, so createFragment only sees 0 and 1. Its else branch falls back to the student
     * page.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                CredencialAlumnoFragment()
            }
            1 -> {
                CredencialDocenteFragment()
            }
            else -> {
                CredencialAlumnoFragment()
            }
        }
    }

}
