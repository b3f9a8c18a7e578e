/*
 * A Function0 that does nothing when invoked.
 */
package com.misarel.collabtic.view.fragment

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {
        // No operation
    }
}
