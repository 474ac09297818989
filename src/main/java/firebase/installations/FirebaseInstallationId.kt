/*
 * Value holder for an installation id and an auth token, with equality, hashing and text all built
 * from both nullable fields.
 */
package firebase.installations

class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirebaseInstallationId) return false
        if (this.fid != other.fid) return false
        if (this.authToken != other.authToken) return false
        return true
    }

    /**
     * Combines both fields with multiplier 31, and a null field contributes 0, so two all-null
     * instances hash to 0.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (fid?.hashCode() ?: 0)
        result = 31 * result + (authToken?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
}
