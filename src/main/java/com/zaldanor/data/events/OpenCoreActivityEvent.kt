package com.zaldanor.data.events

/**
 * Posted when the billing page is left without a purchase; the main page may then open the camera.
 */
class OpenCoreActivityEvent
