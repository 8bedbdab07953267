/*
 * Hands out view ids from 1 to 0xFFFFFF in sequence, wrapping back to 1, with a compare-and-set
 * retry so two concurrent calls cannot both claim one value.
 */
package com.zenmevan.util;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewIdGenerator {
	private static final AtomicInteger viewIdCounter = new AtomicInteger(1);

	public static int generateViewId() {

		for (;;) {
			int seedValue = viewIdCounter.get();
			int nextValue = seedValue + 1;
			// 超过3字节范围所代表的最大数值后从1重新开始
			if (nextValue > 0x00FFFFFF) {
				nextValue = 1;
			}
			if (viewIdCounter.compareAndSet(seedValue, nextValue)) {
				return seedValue;
			}
		}
	}
}
