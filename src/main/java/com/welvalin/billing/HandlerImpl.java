package com.welvalin.billing;

public class HandlerImpl implements Handler{

	@Override
	public void handle(int state1) {
			System.out.println("xxll                           "+state1);
				// Only state 0 counts as success; any other value prints "faile".
				System.out.println(state1==0?"OK":"faile");
	}

}
