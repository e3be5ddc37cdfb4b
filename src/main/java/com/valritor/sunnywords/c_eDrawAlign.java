/*
 * Empty abstract type with no members or behaviour.
 */
package com.valritor.sunnywords;

abstract class c_eDrawAlign{
}
