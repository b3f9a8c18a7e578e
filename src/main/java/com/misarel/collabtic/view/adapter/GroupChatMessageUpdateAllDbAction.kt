/*
 * A private function object that takes no arguments and returns Unit without doing anything.
 */
package com.misarel.collabtic.view.adapter

private class GroupChatMessageUpdateAllDbAction : () -> Unit {
    override fun invoke() {

    }
}
