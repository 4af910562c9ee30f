/*
 * Boots the Spring application; component scanning and auto-configuration start from the com.cv
 * package.
 */
package com.cv;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class CvManagerApiApplication {

	public static void main(String[] args) {
		SpringApplication.run(CvManagerApiApplication.class, args);
	}

}
