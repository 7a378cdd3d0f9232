/*
 * Holds the preference file name and the keys stored under it, each prefixed with one application
 * id so they share a namespace.
 */
package pro.manager.attendance.data.models

object PrefConstants {

    private const val APP_ID = "pro.manager.attendance"
    // Preference names
    const val MA_PREFERENCES = "$APP_ID.PREFERENCES"

    // Preference keys
    const val PREF_IS_ONBOARDED = "$APP_ID.PREF_IS_ONBOARDED"
    const val PREF_AT_LOGIN = "$APP_ID.PREF_AT_LOGIN"
    const val PREF_AT_RESTORE = "$APP_ID.PREF_AT_RESTORE"
    const val PREF_IS_PRO = "$APP_ID.PREF_IS_PRO"
    const val PREF_ADS_OFF = "$APP_ID.PREF_ADS_OFF"
    const val PREF_USER_EMAIL = "$APP_ID.PREF_USER_EMAIL"
    const val PREF_USER_ID = "$APP_ID.PREF_USER_ID"
    /**
     * Unlike the other keys, this value ends with an underscore, so any text appended to it stays
     * separated.
     */
    const val PREF_CLASS_TITLE_FOR = "$APP_ID.PREF_CLASS_TITLE_FOR_"
    const val PREF_APP_NAV_STATE = "$APP_ID.PREF_APP_NAV_STATE"
}
