/*
 * An empty public class in the base package, with no fields, constructors or methods.
 */
package hu.braderio.digicsekk;

public class DataBindingTriggerClass{}
