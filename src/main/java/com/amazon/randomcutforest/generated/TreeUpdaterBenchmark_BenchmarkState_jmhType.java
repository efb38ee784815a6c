/*
 * Concrete type that adds no members; all its state comes from its superclasses.
 */
package com.amazon.randomcutforest.generated;

public class TreeUpdaterBenchmark_BenchmarkState_jmhType extends TreeUpdaterBenchmark_BenchmarkState_jmhType_B3 {

}
