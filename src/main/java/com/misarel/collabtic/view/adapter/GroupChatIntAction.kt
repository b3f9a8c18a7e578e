/*
 * A private function object that takes an Int and returns Unit without using it.
 */
package com.misarel.collabtic.view.adapter

private class GroupChatIntAction : (Int) -> Unit {
    override fun invoke(value: Int) {

    }

}
