package com.galnolor.mall.account;

/**
 * The signed-in user as UserPrefs keeps it in the "user_info" preferences. A userName of
 * "Xaaaxau782348@#jlLLhf" (the default when nothing is saved) means no user.
 */
public class UserAccount {
	public String sessionId;
	public String userName;
	public String password;
	/**
	 * 1 when a pay password is set (login "payflag").
	 */
	public int payPsdFlag;
	/**
	 * Pay-password mode (login "usepaypass"): 0 asks every time, 1 only above 50.
	 */
	public int noNeedPayPsd;
	public String telNumber;
	/**
	 * 1 when the user's basket is installed (装笼).
	 */
	public int basket;
	/**
	 * true once a basket installation is booked.
	 */
	public boolean basketStatus;
	/**
	 * 1 when the user has a delivery address (login "haveaddr").
	 */
	public int address;
	/**
	 * Member grade.
	 */
	public String level;
	public int points;
	/**
	 * Set from the login reply but not saved.
	 */
	public boolean pointsFlag;
	/**
	 * 0 personal, 1 company; nothing sets it, so every user is personal.
	 */
	public int userType;
}
