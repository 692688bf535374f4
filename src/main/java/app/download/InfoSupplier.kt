/*
 * Returns, by type, a log message with the app start time, the signed-in Firebase user's email, or
 * one of two fixed log strings.
 */
package app.download

import com.google.firebase.auth.FirebaseAuth

class InfoSupplier(private val type:Int):Function0<Any> {
    override fun invoke(): Any {
        return when(type){
            0->{
                "init: sessionStartTime=${UserPathTracker.appStartTime}"
            }
            1->{
                // No signed-in user, or a user without an email, gives an empty string.
                FirebaseAuth.getInstance().currentUser?.email.orEmpty()
            }
            2->{
                "StoryLoginHelperTT:: toStep1: isStop: false"
            }
            else->{
                "StoryLoginHelperTT:: reportStoryTask: "
            }
        }
    }
}
