/*
 * Shows the student and teacher credential fragments as two pages of a ViewPager2, with two arrow
 * images that jump between them. Shortly after opening, it slides to the teacher page and back to
 * show that a second page exists. A page-change callback keeps only the arrow that leads to the
 * other page visible. The adapter is built lazily, the first time onCreate assigns it.
 */
package app.ixsabex.aplicacionfinal.ui.credencialVirtual

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2

import app.ixsabex.aplicacionfinal.R
import app.ixsabex.aplicacionfinal.databinding.ActivityViewPagerCredencialBinding

@SuppressLint("Override", "MissingInflatedId")
class ViewPagerCredencialActivity : AppCompatActivity() {
    private lateinit var binding: ActivityViewPagerCredencialBinding
    private val adapter by lazy { ViewPagerAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewPagerCredencialBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //Ligando los objetos con el XML
        val btnBack = findViewById<ImageView>(R.id.previus)
        val btnForwar = findViewById<ImageView>(R.id.next)

        val viewPager = findViewById<ViewPager2>(R.id.pagerCredencial)
        //adaptador para el carrosel de fragmentos
        viewPager.adapter = adapter

        //animacion de caroselx
        btnBack.setOnClickListener {
            // With only two pages, back always means page 0 and forward page 1. Passing true makes
            // the jump a smooth scroll.
            viewPager.setCurrentItem(0, true)
        }
        btnForwar.setOnClickListener {
            viewPager.setCurrentItem(1, true)
        }

        //animacion del carost inicial
        val handler = Handler(Looper.getMainLooper())
        // 2000 ms after onCreate the pager slides to page 1, and another 2000 ms later, 4 s in
        // total, it slides back to page 0.
        handler.postDelayed({
            viewPager.setCurrentItem(1, true)
            handler.postDelayed({
                viewPager.setCurrentItem(0, true)
            }, 2000)
        }, 2000)


        //Cambiar de fragmentos y mostrar elementos viewpager
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // On page 0 only the forward arrow shows, and on page 1 only the back arrow.
                // INVISIBLE keeps each arrow's space in the layout, so the visible one does not
                // shift.
                if (position == 0) {
                    btnForwar.visibility = View.VISIBLE
                    btnBack.visibility = View.INVISIBLE
                } else if (position == 1) {
                    btnForwar.visibility = View.INVISIBLE
                    btnBack.visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })
    }
}
