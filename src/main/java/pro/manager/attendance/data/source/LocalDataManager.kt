/*
 * Wraps the injected SharedPreferences to store the signed-in user's id, email, pro and ads flags,
 * cached class titles and the app's navigation state. Every write opens its own editor and calls
 * commit(), so it is synchronous and returns whether the write succeeded. Class titles are also
 * mirrored into the in-memory AppLocalData map, and logout() wipes every key at once.
 */
package pro.manager.attendance.data.source

import android.content.SharedPreferences
import com.google.firebase.auth.FirebaseUser
import javax.inject.Inject
import pro.manager.attendance.data.models.AppNavState
import pro.manager.attendance.data.models.AppUserEntity
import pro.manager.attendance.data.models.GroupEntity
import pro.manager.attendance.data.models.PrefConstants

/**
 * The SharedPreferences instance comes from the injection graph, so all readers and writers share
 * whatever file that graph provides.
 */
class LocalDataManager @Inject constructor(private val preferences: SharedPreferences) {

    /**
     * Returns null when no id has been saved yet, for example after logout().
     */
    fun getUserId(): String? {
        return preferences.getString(PrefConstants.PREF_USER_ID, null)
    }

    fun saveUserId(id: String): Boolean? {
        return saveString(PrefConstants.PREF_USER_ID, id)
    }

    /**
     * Being onboarded is recorded as the AT_HOME navigation state rather than as a separate flag.
     */
    fun saveIsOnboarded(): Boolean? {
        return saveAppState(AppNavState.AT_HOME)
    }

    fun saveIsAtLogin(): Boolean? {
        return saveAppState(AppNavState.AT_LOGIN)
    }

    fun saveIsAtRegister(): Boolean? {
        return saveAppState(AppNavState.AT_REGISTER)
    }

    fun saveIsAtRestore(): Boolean? {
        return saveAppState(AppNavState.AT_RESTORE)
    }

    fun saveIsAtPurchase(): Boolean? {
        return saveAppState(AppNavState.AT_PURCHASE)
    }

    /**
     * A missing email comes back as an empty string, never null.
     */
    fun getUserEmail(): String {
        return preferences.getString(PrefConstants.PREF_USER_EMAIL, "") ?: ""
    }

    fun saveUserEmail(email: String): Boolean? {
        return saveString(PrefConstants.PREF_USER_EMAIL, email)
    }

    fun getIsUserPro(): Boolean {
        return preferences.getBoolean("pro.manager.attendance.PREF_IS_PRO", false)
    }

    fun saveIsPro(isPro: Boolean): Boolean? {
        return saveBoolean("pro.manager.attendance.PREF_IS_PRO", isPro)
    }

    fun getAdsTurnedOff(): Boolean {
        return preferences.getBoolean("pro.manager.attendance.PREF_ADS_OFF", false)
    }

    fun turnOffAds(turnOff: Boolean): Boolean? {
        return saveBoolean("pro.manager.attendance.PREF_ADS_OFF", turnOff)
    }

    /**
     * Writes id, email, pro and ads-off in one editor and a single commit. The ads-off key gets
     * the same value as pro, and a null proUser counts as false.
     */
    fun saveUser(user: FirebaseUser, appUser: AppUserEntity) = preferences.edit()?.run {
        putString(PrefConstants.PREF_USER_ID, user.uid)
        // FirebaseUser.email can be null, and putString with a null value removes the key instead
        // of storing it.
        putString(PrefConstants.PREF_USER_EMAIL, user.email)
        putBoolean("pro.manager.attendance.PREF_IS_PRO", appUser.proUser ?: false)
        putBoolean("pro.manager.attendance.PREF_ADS_OFF", appUser.proUser ?: false)
        commit()
    }

    /**
     * Same four keys as the FirebaseUser overload, but the id and email come from the entity
     * itself.
     */
    fun saveUser(appUser: AppUserEntity) = preferences.edit()?.run {
        putString(PrefConstants.PREF_USER_ID, appUser.userId)
        putString(PrefConstants.PREF_USER_EMAIL, appUser.userEmail)
        putBoolean("pro.manager.attendance.PREF_IS_PRO", appUser.proUser ?: false)
        putBoolean("pro.manager.attendance.PREF_ADS_OFF", appUser.proUser ?: false)
        commit()
    }

    /**
     * Keeps the preference and the in-memory map in step; the map entry is set whatever the commit
     * result is.
     */
    fun saveClassroom(groupEntity: GroupEntity) {
        saveClassTitle(groupEntity.groupId, groupEntity.groupTitle)
        AppLocalData.allClassesNamesMap[groupEntity.groupId] = groupEntity.groupTitle
    }

    /**
     * Each class gets its own key built from the prefix plus the id, so id "a1" is stored under
     * the prefix followed by "a1".
     */
    fun saveClassTitle(id: String, title: String): Boolean? {
        return saveString("pro.manager.attendance.PREF_CLASS_TITLE_FOR__" + id, title)
    }

    /**
     * The map entry is dropped before the preference removal is committed.
     */
    fun deleteClassroom(classId: String) = preferences.edit()?.run {
        AppLocalData.allClassesNamesMap.remove(classId)
        remove("pro.manager.attendance.PREF_CLASS_TITLE_FOR__" + classId)
        commit()
    }

    fun getClassTitle(classId: String): String? {
        return preferences.getString("pro.manager.attendance.PREF_CLASS_TITLE_FOR__" + classId, null)
    }

    /**
     * clear() removes every key, including class titles and the nav state, so getAppNavState()
     * afterwards falls back to FRESH.
     */
    fun logout(): Boolean? {
        val editor = preferences.edit()
        editor.clear()
        return editor?.commit()
    }

    private fun saveAppState(appState: String): Boolean? {
        return saveString(PrefConstants.PREF_APP_NAV_STATE, appState)
    }

    /**
     * Before any state has been saved, this returns AppNavState.FRESH.
     */
    fun getAppNavState(): String? {
        return preferences.getString(PrefConstants.PREF_APP_NAV_STATE, AppNavState.FRESH)
    }

    private fun saveBoolean(key: String, value: Boolean): Boolean? {
        return preferences.edit()?.run {
            putBoolean(key, value)
            // returns true on successful commit, false otherwise
            commit()
        }
    }

    /**
     * A null value is stored as an empty string.
     */
    private fun saveString(key: String, value: String?): Boolean? {
        return preferences.edit()?.run {
            putString(key, value ?: "")
            // returns true on successful commit, false otherwise
            commit()
        }
    }
}
