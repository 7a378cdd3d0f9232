package apps.pingo.domain.models

/**
 * Domain copy of a signed-in user; every field has a default so it can also be read back from a
 * stored document.
 */
data class AppUser(
    val userId: String = "",

    var userEmail: String? = "",

    var userPassword: String? = "",

    var proUser: Boolean? = false
)
