package app.events

/** Posted when the user starts a challenge from the home or explore page (those pages refresh their cards). */
class ChallengeStartEvent
