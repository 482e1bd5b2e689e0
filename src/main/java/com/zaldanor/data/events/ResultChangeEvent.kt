package com.zaldanor.data.events

/**
 * Posted when the user has given one of the items another name.
 */
class ResultChangeEvent
