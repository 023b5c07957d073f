/*
 * Task lifecycle: init prepares, then start runs; either may throw.
 */
package com.altaza.framework.base;

public abstract class BaseTask {

	public abstract void init() throws Exception;

	public abstract void start() throws Exception;
}
