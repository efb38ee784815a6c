package com.amazon.randomcutforest.generated;

/**
 * Top of the chain below the leaf type; it declares no fields of its own.
 */
public class TreeUpdaterBenchmark_jmhType_B3 extends TreeUpdaterBenchmark_jmhType_B2 {

}
