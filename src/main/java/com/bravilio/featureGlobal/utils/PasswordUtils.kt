package com.bravilio.featureGlobal.utils

import com.bravilio.utils.RegexValidation

/**
 * A utility class for validating password strength.
 * Provides individual checks for length, number, uppercase, lowercase, and special character,
 *	as well as a combined method to determine if a password is strong enough.
 */
class PasswordUtils {

	/**
	 * All checks are stateless, so they are called without an instance. isPasswordStrong repeats
	 * each rule inline rather than calling the check functions, so changing a rule such as the
	 * 8-character minimum means editing it in both places. The length uses String.length, which
	 * counts UTF-16 chars: "Abc1!xyz" has exactly 8 and passes, while an emoji counts as two.
	 */
	companion object {

		/**
		 * Checks if the password has at least 8 characters.
		 *
		 * @param password The password to validate.
		 * @return True if the password has 8 or more characters, false otherwise.
		 */
		fun checkLength(password: String): Boolean = password.length >= 8

		/**
		 * Checks if the password contains at least one uppercase letter.
		 *
		 * @param password The password to validate.
		 * @return True if the password contains at least one uppercase letter, false otherwise.
		 */
		fun checkUppercase(password: String): Boolean =
			RegexValidation.hasPasswordAMaj(password)

		/**
		 * Checks if the password contains at least one lowercase letter.
		 *
		 * @param password The password to validate.
		 * @return True if the password contains at least one lowercase letter, false otherwise.
		 */
		fun checkLowercase(password: String): Boolean =
			RegexValidation.hasPasswordAMin(password)

		/**
		 * Checks if the password contains at least one special character.
		 *
		 * @param password The password to validate.
		 * @return True if the password contains at least one special character, false otherwise.
		 */
		fun checkSpecial(password: String): Boolean =
			RegexValidation.hasPasswordASpec(password)

		/**
		 * Checks if the password contains at least one numeric digit.
		 *
		 * @param password The password to validate.
		 * @return True if the password contains at least one numeric digit, false otherwise.
		 */
		fun checkNumber(password: String): Boolean =
			RegexValidation.hasPasswordANumber(password)

		/**
		 * Determines if the password is considered strong based on multiple criteria.
		 *
		 * A strong password must:
		 * - include at least one uppercase letter
		 * - include at least one lowercase letter
		 * - be at least 8 characters long
		 * - include at least one numeric digit
		 * - include at least one special character
		 *
		 * @param password The password to validate.
		 * @return True if the password meets all strength requirements, false otherwise.
		 */
		fun isPasswordStrong(password: String): Boolean =
			RegexValidation.hasPasswordAMaj(password)
				&& RegexValidation.hasPasswordAMin(password)
				&& password.length >= 8
				&& RegexValidation.hasPasswordANumber(password)
				&& RegexValidation.hasPasswordASpec(password)

	}
}
