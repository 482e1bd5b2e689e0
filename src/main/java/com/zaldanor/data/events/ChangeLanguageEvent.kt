package com.zaldanor.data.events

/**
 * Posted when the user picks another language for the app.
 */
class ChangeLanguageEvent
