package app.constants

/** Keys of the preference-store values that a backup of the user's settings saves, by value type. */
object Constants {
    /** The user's profile and goal texts. */
    @JvmField
    val STRING_KEYS = arrayOf(
        "ps_fui", "ps_ug", "ps_ugn", "ps_uu", "ps_udu", "ps_ual", "ps_utt", "ps_uslp", "ps_uwdmt", "ps_uwemt",
        "ps_lose_weight", "ps_lose_weight_track", "ps_counted_calories", "ps_td", "ps_mns",
    )

    /** The user's height and weight goal. */
    @JvmField
    val FLOAT_KEYS = arrayOf("pf_uh", "pf_uwg")

    /** The user's food profile texts. */
    @JvmField
    val SECONDARY_STRING_KEYS = arrayOf(
        "ps_ufg", "ps_ufng", "ps_ufng_2", "ps_ufagc", "ps_ufagc2", "ps_ufagf", "ps_ufagp", "ps_ufags", "ps_ufagup",
        "ps_ufamgo", "ps_ufaoug", "ps_ufaug", "ps_ufyallergy", "ps_ufyby", "ps_ufydt", "ps_ufyg", "ps_ufyhc",
        "ps_ufyht", "ps_ufypb", "ps_ufysd", "ps_ufytb",
    )

    /** Same keys under the name that the sync uses. */
    @JvmField
    val SYNCED_STRING_KEYS = SECONDARY_STRING_KEYS

    @JvmField
    val INT_KEYS = arrayOf("pi_ua", "pi_st", "pi_ali", "pi_wti", "pi_aot", "pi_rhn", "pi_rust")

    /** Int values kept in the shared PreferenceStore rather than PreferenceStore2 (the year of birth). */
    @JvmField
    val SHARED_INT_KEYS = arrayOf("ps_ufyby")

    @JvmField
    val LONG_KEYS = arrayOf("pl_uht", "pl_cht", "pl_gflst", "pl_lgwtt")

    /** Notification switches and display choices. */
    @JvmField
    val BOOLEAN_KEYS = arrayOf(
        "pb_oapn", "pb_oefn", "pb_ofbn", "pb_ohben", "pb_ohbsn", "pb_ohtn", "pb_opn", "pb_osfn",
        "pb_alternate_style", "pb_firstfasting",
    )
}
