/*
 * Declares an empty subclass of BaseThreeStepActivity with no members of its own.
 */
package com.misarel.collabtic.view.activity

class NewThreadActivity2 : BaseThreeStepActivity() {

}
