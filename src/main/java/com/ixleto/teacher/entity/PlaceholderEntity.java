/*
 * Declares an empty public class with no fields or methods.
 */
package com.ixleto.teacher.entity;

public class PlaceholderEntity {
}
