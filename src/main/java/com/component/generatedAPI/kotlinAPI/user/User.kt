package com.component.generatedAPI.kotlinAPI.user

/**
 * The billing screens import the user model from this package; it is the one user model of the
 * app, so that AppViewModel.user holds the same type for every screen.
 */
typealias User = com.zaldanor.component.generatedAPI.kotlinAPI.user.User
