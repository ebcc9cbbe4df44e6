/*
 * Prints the received state, then prints OK when it is zero and faile otherwise.
 */
package com.welvalin.billing;

public class HandlerImpl implements Handler{

	@Override
	public void handle(int state) {
			System.out.println("xxll                           "+state);
				System.out.println(state==0?"OK":"faile");
	}

}
