/*
 * Publishes the app's one dynamic launcher shortcut, "Credencial", whose tap opens
 * CredencialVirtual. setUp builds it under the id from ShortcutsKt and replaces the app's whole
 * dynamic shortcut list with it, so repeated calls leave a single entry.
 */
package app.ixsabex.aplicacionfinal.ui.credencialVirtual

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon

import androidx.core.content.ContextCompat

import app.ixsabex.aplicacionfinal.R
import app.ixsabex.aplicacionfinal.Sesion

object Shortcuts {
    fun setUp(context: Context) {
        // The !! below throws if the service is unavailable. Of the two intents, the platform
        // starts the last one, CredencialVirtual, with Sesion under it in the back stack. Each
        // intent carries ACTION_VIEW because shortcut intents need an action.
        val shortcutManager = ContextCompat.getSystemService(context, ShortcutManager::class.java)

        //Acciones que tendra el icono
        val actions = arrayOf(
            Intent(Intent.ACTION_VIEW, null, context, Sesion::class.java),
            Intent(Intent.ACTION_VIEW, null, context, CredencialVirtual::class.java)
        )
        //Creando el acceso directo
        val credencialShortcut =
            ShortcutInfo.Builder(context, shortcut_credencial_id)
                .setShortLabel("Credencial")//Nombre del icono
                .setLongLabel("Mi credencial")//Descripcion del icono
                .setIcon(
                    Icon.createWithResource(
                        context,
                        R.drawable.credencial_icon_shortcut
                    )
                )//Icono
                .setIntents(actions)//Actividades existentes
                .build()
        //Agregando icono
        shortcutManager!!.dynamicShortcuts = listOf(credencialShortcut)
    }
}
