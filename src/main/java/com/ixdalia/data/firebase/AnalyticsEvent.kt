/*
 * Defines the analytics event names as enum constants, grouped by app area under section comments.
 * Callers pass a constant to FirebaseAnalyticsLogger.sendEvent, which logs its value twice: once
 * as is and once with "_android" appended. Every value is its constant's name in lowercase, so the
 * string can be predicted from the name.
 */
package com.ixdalia.data.firebase

/**
 * value is the exact name sent to Firebase. Changing it starts a separate event series, while
 * renaming only the constant does not. Firebase Analytics accepts event names of at most 40
 * characters, and the "_android" suffix adds 8, so a value may be at most 32 characters long.
 */
enum class AnalyticsEvent(val value: String) {
    // ENGAGEMENT
    NEW_ACCOUNT("new_account"),
    PHONE_VERIFY("phone_verify"),
    PHONE_VERIFY_FOREIGN("phone_verify_foreign"),
    PHONE_SMS_VERIFICATION("phone_sms_verification"),
    PHONE_VERIFIED("phone_verified"),
    PHONE_CHANGE("phone_change"),
    PASSWORD_CHANGE("password_change"),
    PASSWORD_RESET("password_reset"),
    PASSWORD_RESET_REQUEST("password_reset_request"),
    /**
     * Every constant in the engagement group is still sent under the same event name and is told
     * apart only by its value.
     */
    TRANSFER_TICKET("transfer_ticket"),

    // BÚSQUEDA DE PARTIDOS
    MATCHES_SEARCH("matches_search"),

    // CREAR EVENTOS
    CREATE_EVENT_HOME("create_event_home"),
    CREATE_EVENT_GROUP("create_event_group"),
    CREATE_EVENT_INTERESTING("create_event_interesting"),
    CREATE_EVENT_NOTIFICATION("create_event_notification"),

    // INVITACIONES
    INVITATIONS_ACCEPT("invitations_accept"),
    INVITATIONS_REFUSE("invitations_refuse"),

    // HOME
    HOME_INTERESTING_EVENTS("home_interesting_events"),
    HOME_NEXT_EVENTS("home_next_events"),
    HOME_PAST_EVENTS("home_past_events"),
    HOME_INVITATIONS("home_invitations"),
    HOME_TIMPIKADAS("home_timpikadas"),
    HOME_FEATURED_EVENT("home_featured_event"),

    // PIZARRA
    PIZARRA_HOME("pizarra_home"),
    PIZARRA_ITEM_CLICK("pizarra_item_click"),
    PIZARRA_ITEM_COMMENT("pizarra_item_comment"),
    PIZARRA_POST_COMMENT("pizarra_post_comment"),
    PIZARRA_NEW_POST("pizarra_new_post"),

    // VARIOS GRUPOS
    GROUPS_SEE_MINE("groups_see_mine"),
    GROUPS_SEE_ALL("groups_see_all"),
    GROUPS_SEARCH("groups_search"),

    // GRUPOS
    GROUP_CREATE("group_create"),
    GROUP_HOME("group_home"),
    GROUP_EVENTS("group_events"),
    GROUP_MEMBERS("group_members"),
    GROUP_FORUM("group_forum"),
    GROUP_FORUM_WRITE_MESSAGE("group_forum_write_message"),
    GROUP_INVITE_FRIEND("group_invite_friend"),
    GROUP_ADD_MEMBER("group_add_member"),
    GROUP_ASK_TO_JOIN("group_ask_to_join"),
    GROUP_LEAVE("group_leave"),
    GROUP_ACCEPT_PLAYER("group_accept_player"),
    GROUP_REFUSE_PLAYER("group_refuse_player"),
    GROUP_EXPULSE_PLAYER("group_expulse_player"),
    /**
     * Group constants follow the same group_ prefix as the values of this section, so names and
     * strings stay aligned when adding entries.
     */
    GROUP_DELETE("group_delete"),

    // PRO
    PRO_SEE_MINE("pro_see_mine"),
    PRO_SEE_ALL("pro_see_all"),
    PRO_SUBSCRIBE("pro_subscribe"),
    PRO_UNSUBSCRIBE("pro_unsubscribe"),
    PRO_SEE_INFO("pro_see_info"),
    PRO_SEE_EVENTS("pro_see_events"),
    PRO_SEE_REVIEWS("pro_see_reviews"),
    PRO_SEE_FLAT_RATES("pro_see_flat_rates"),
    /**
     * The longest value here, pro_see_flat_rates, has 18 characters, or 26 with the suffix, well
     * within the limit.
     */
    PRO_SEE_RANKINGS("pro_see_rankings"),

    // PERFIL USUARIO
    PROFILE_PADEL_LEVEL("profile_padel_level"),
    PROFILE_ADD_TIME_PREFERENCE("profile_add_time_preference"),
    PROFILE_REMOVE_TIME_PREFERENCE("profile_remove_time_preference"),
    PROFILE_BAN_PLAYER("profile_ban_player"),
    PROFILE_UNBAN_PLAYER("profile_unban_player"),

    // MENSAJES DIRECTOS
    MESSAGES_START_CONVERSATION("messages_start_conversation"),
    MESSAGES_WRITE_MESSAGE("messages_write_message"),

    // AÑADIR AMIGOS
    FRIENDS_INVITE_FROM_WHATSAPP("friends_invite_from_whatsapp"),
    FRIENDS_INVITE_WITH_SMS("friends_invite_with_sms"),
    FRIENDS_SEARCH_FROM_CONTACTS("friends_search_from_contacts"),
    FRIENDS_SEE_SUGGESTIONS("friends_see_suggestions"),
    FRIENDS_ADD_FROM_CONTACTS("friends_add_from_contacts"),
    FRIENDS_ADD_FROM_SUGGESTIONS("friends_add_from_suggestions"),
    FRIENDS_ADD_FROM_PROFILE("friends_add_from_profile"),

    // DETALLE DE PARTIDO
    EVENT_OPEN_DETAILS("event_open_details"),
    EVENT_LIKE("event_like"),
    EVENT_SHARE_WHATSAPP("event_share_whatsapp"),
    EVENT_SAVE_IN_CALENDAR("event_save_in_calendar"),
    EVENT_LEAVE("event_leave"),
    EVENT_ASK_TO_JOIN("event_ask_to_join"),
    EVENT_JOIN_WAITING_LIST("event_join_waiting_list"),
    EVENT_MAP("event_map"),

    // JUGADORES DEL EVENTO
    EVENT_PLAYERS("event_players"),
    EVENT_PLAYERS_DELETE("event_players_delete"),
    EVENT_PLAYERS_SHOW_PROFILE("event_players_show_profile"),
    EVENT_PLAYERS_PAY_FOR_FRIEND("event_players_pay_for_friend"),

    // FORO PARTIDO
    EVENT_FORUM("event_forum"),
    EVENT_FORUM_WRITE_MESSAGE("event_forum_write_message"),

    // ORGANIZADOR - DETALLES
    EVENT_INVITE_FRIEND("event_invite_friend"),
    EVENT_ADD_PLAYER("event_add_player"),
    EVENT_ADD_NOT_REGISTERED("event_add_not_registered"),
    EVENT_ACCEPT_SOLICITUDE("event_accept_solicitude"),
    EVENT_REFUSE_SOLICITUDE("event_refuse_solicitude"),
    EVENT_ACCEPT_WAITING_LIST_PLAYER("event_accept_waiting_list_player"),
    /**
     * This value and event_accept_waiting_list_player are the longest ones, at 32 characters; with
     * "_android" they reach exactly 40, so a longer new name would break the limit once suffixed.
     */
    EVENT_REJECT_WAITING_LIST_PLAYER("event_reject_waiting_list_player"),

    // NOTIFICACIONES
    EVENT_MUTE_NOTIFICATIONS("event_mute_notifications"),

    // PARTIDO COMPLETADO
    EVENT_RATE_ORGANIZER("event_rate_organizer"),
    EVENT_VOTE_MVP("event_vote_mvp"),
    EVENT_RESULTS_MVP("event_results_mvp"),
    EVENT_REGISTER_RESULT("event_register_result"),

    // PAREJAS PADEL
    EVENT_ELEGIR_PAREJA("event_elegir_pareja"),
    EVENT_ELIMINAR_PAREJA("event_eliminar_pareja"),
    EVENT_ELEGIR_PAREJA_ORG("event_elegir_pareja_org"),
    /**
     * The last entry has no trailing comma, so adding a constant after it needs a comma here;
     * adding properties or functions to the enum needs a semicolon after the final entry.
     */
    EVENT_ELIMINAR_PAREJA_ORG("event_eliminar_pareja_org")
}
