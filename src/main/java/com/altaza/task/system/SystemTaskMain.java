/*
 * Command-line entry point. It starts a SystemTask, runs one command class looked up by name,
 * prints the result and exits the JVM.
 */
package com.altaza.task.system;

import com.altaza.framework.base.ICommand;

/** 用法: SystemTaskMain <命令名, 如GetC3P0> [-p 参数] */
public class SystemTaskMain {

	public static void main(String[] args) throws Exception {
		SystemTask task = new SystemTask();
		task.init();
		task.start();
		System.out.println(run(args));
		System.exit(0);
	}

	/** 执行命令名加Command的命令类 */
	static Object run(String... args) throws Exception {
		// E.g. GetC3P0 loads command.GetC3P0Command, which needs an accessible no-arg constructor.
		ICommand<?> command = (ICommand<?>) Class.forName("com.altaza.task.system.command." + args[0] + "Command").getDeclaredConstructor().newInstance();
		// Any other argument layout passes null.
		return command.execute(args.length > 2 && "-p".equals(args[1]) ? args[2] : null);
	}
}
