/*
 * One lazily created, synchronized instance gives the more-apps page its fixed address.
 */
package pl.velrevia.moreappslibrary;

/**
 * Settings of the more-apps screen.
 */
public class AppConfig {
	private static AppConfig instance;

	public static synchronized AppConfig getInstance() {
		if (instance == null) instance = new AppConfig();
		return instance;
	}

	public String getUrl() {
		return "http://www.pages-demo.example/more-apps";
	}
}
