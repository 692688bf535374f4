/*
 * Checks that UpdateNames turns Play Core's update availability, update type and install error
 * codes into their constant names for logging. An unknown code comes back as its decimal number.
 */
package app.update

import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallErrorCode
import com.google.android.play.core.install.model.UpdateAvailability
import org.junit.Assert.assertEquals
import org.junit.Test

class UpdateNamesTest {

    @Test
    fun playUpdateValuesAreLoggedByNameAndUnknownOnesByNumber() {
        assertEquals("UPDATE_AVAILABLE", UpdateNames.availability(UpdateAvailability.UPDATE_AVAILABLE))
        assertEquals("IMMEDIATE", UpdateNames.updateType(AppUpdateType.IMMEDIATE))
        assertEquals("ERROR_APP_NOT_OWNED", UpdateNames.installError(InstallErrorCode.ERROR_APP_NOT_OWNED))
        // 42 matches no install error constant, so it comes back as the string 42.
        assertEquals("42", UpdateNames.installError(42))
    }
}
