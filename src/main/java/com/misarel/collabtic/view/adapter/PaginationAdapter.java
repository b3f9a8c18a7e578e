/*
 * Declares an empty class with no fields, constructors beyond the default, or methods.
 */
package com.misarel.collabtic.view.adapter;

public class PaginationAdapter  {
}
