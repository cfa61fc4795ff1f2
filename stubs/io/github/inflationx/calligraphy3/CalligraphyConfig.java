// Stand-in for Calligraphy 3's CalligraphyConfig (io.github.inflationx.calligraphy3, not served here):
// the default font's path in the app's assets.
package io.github.inflationx.calligraphy3;

public final class CalligraphyConfig {
    public final String fontPath;

    private CalligraphyConfig(String fontPath) {
        this.fontPath = fontPath;
    }

    public static final class Builder {
        private String fontPath;

        public Builder setDefaultFontPath(String fontPath) {
            this.fontPath = fontPath;
            return this;
        }

        public CalligraphyConfig build() {
            return new CalligraphyConfig(fontPath);
        }
    }
}
