/*
 * Lists the two social media steps, Media coming before Handle.
 */
package com.miroren.twandroid.task

enum class SocialMediaTaskStep {
    Media,
    Handle
}
