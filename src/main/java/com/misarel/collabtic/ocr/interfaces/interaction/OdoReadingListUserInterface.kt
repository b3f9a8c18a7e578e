/*
 * Selection callbacks for an odometer reading list: none, integer or decimal, plus dismissal.
 */
package com.misarel.collabtic.ocr.interfaces.interaction

interface OdoReadingListUserInterface {
    fun onSelectNone()
    fun onSelectInteger()
    fun onSelectDecimal()
    fun onDismiss()
}
