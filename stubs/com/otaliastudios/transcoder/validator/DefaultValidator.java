// Stand-in for Transcoder's DefaultValidator (a codec can't be had here).
package com.otaliastudios.transcoder.validator;

/**
 * Empty, where Transcoder's validator decides whether the work is needed at all.
 */
public final class DefaultValidator {
}
