/*
 * Extends Firebase's messaging service without overriding anything, so inherited defaults apply.
 */
package app.ixsabex.aplicacionfinal.FireBaseNotificaciones

import com.google.firebase.messaging.FirebaseMessagingService

class MyFirebaseMessagingService: FirebaseMessagingService() {

}
