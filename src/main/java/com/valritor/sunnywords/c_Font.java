/*
 * Declares a type with no members, used only as a marker.
 */
package com.valritor.sunnywords;

interface c_Font{
}
