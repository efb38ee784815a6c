package com.amazon.randomcutforest.generated;

/**
 * Base of the chain; it declares no fields of its own.
 */
public class TreeUpdaterBenchmark_jmhType_B1 {

}
