/*
 * Holds the id under which Shortcuts publishes the credential launcher shortcut.
 */
@file:JvmName("ShortcutsKt")

package app.ixsabex.aplicacionfinal.ui.credencialVirtual

const val shortcut_credencial_id = "id_credencial"
