package com.torrezo.lib_request.constant

/**
 * The door-lock platform's credentials. Placeholder values: the vendor's real key and id are not
 * in the tree. APP_KEY is the base64 form of a 24-byte 3DES key.
 */
object Const {
    const val APP_KEY = "UxUIKnHeki1ccTVfqUCkDjDHHAiHb5sL"
    const val APP_ID = "ldapp-android"
}
