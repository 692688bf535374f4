/*
 * Declares an abstract class with five type parameters that extends GenericRoot.
 */
package app.base

abstract class GenericBase<T1, T2, R2, R1, E1> : GenericRoot()
