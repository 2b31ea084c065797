/*
 * Accepts a file when its base name matches any pattern in a list, where '?' stands for exactly
 * one character and '*' for any run, including an empty one. Each pattern is first cut into
 * literal, "?" and "*" tokens. The matcher then walks those tokens along the text and keeps a
 * stack of later positions to retry when a literal after '*' occurs more than once. Case handling
 * comes from IOCase, which is case-sensitive when none is given.
 */
package org.apache.commons.vfs2.filter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.vfs2.FileFilter;
import org.apache.commons.vfs2.FileSelectInfo;

public class WildcardFileFilter implements FileFilter, Serializable {
    private static final long serialVersionUID = 1;
    private final IOCase caseSensitivity;
    private final List<String> wildcards;

    public WildcardFileFilter(List<String> list) {
        this(null, list);
    }

    public WildcardFileFilter(IOCase ioCase, List<String> list) {
        if (list == null) {
            throw new IllegalArgumentException("The wildcard list must not be null");
        }
        // Copied, so later changes to the caller's list do not change this filter.
        this.wildcards = new ArrayList<>(list);
        this.caseSensitivity = ioCase == null ? IOCase.SENSITIVE : ioCase;
    }

    public WildcardFileFilter(String... wildcards) {
        this(null, wildcards);
    }

    public WildcardFileFilter(IOCase ioCase, String... wildcards) {
        if (wildcards == null) {
            throw new IllegalArgumentException("The wildcard array must not be null");
        }
        this.wildcards = new ArrayList<>(Arrays.asList(wildcards));
        this.caseSensitivity = ioCase == null ? IOCase.SENSITIVE : ioCase;
    }

    @Override
    public boolean accept(FileSelectInfo fileSelectInfo) {
        String baseName = fileSelectInfo.getFile().getName().getBaseName();
        for (String str : this.wildcards) {
            // Stops at the first matching pattern; an empty list accepts nothing.
            if (wildcardMatch(baseName, str, this.caseSensitivity)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("(");
        if (this.wildcards != null) {
            for (int i = 0; i < this.wildcards.size(); i++) {
                if (i > 0) {
                    sb.append(",");
                }
                sb.append(this.wildcards.get(i));
            }
        }
        sb.append(")");
        return sb.toString();
    }

    static String[] splitOnTokens(String str) {
        // 63 and 42 are the char codes of '?' and '*'. A pattern with neither becomes one literal
        // token.
        if (str.indexOf(63) != -1 || str.indexOf(42) != -1) {
            char[] charArray = str.toCharArray();
            ArrayList<String> tokens = new ArrayList<>();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < charArray.length; i++) {
                if (charArray[i] == '?' || charArray[i] == '*') {
                    if (StringUtils.isNotEmpty(sb)) {
                        tokens.add(sb.toString());
                        sb.setLength(0);
                    }
                    if (charArray[i] == '?') {
                        tokens.add("?");
                    } else if (tokens.isEmpty() || (i > 0 && !tokens.get(tokens.size() - 1).equals("*"))) {
                        tokens.add("*");
                    }
                } else {
                    sb.append(charArray[i]);
                }
            }
            if (StringUtils.isNotEmpty(sb)) {
                tokens.add(sb.toString());
            }
            return tokens.toArray(ArrayUtils.EMPTY_STRING_ARRAY);
        }
        return new String[]{str};
    }

    static boolean wildcardMatch(String text, String wildcard, IOCase ioCase) {
        // Two nulls match, but a null on only one side never does.
        if (text == null && wildcard == null) {
            return true;
        }
        if (text == null || wildcard == null) {
            return false;
        }
        if (ioCase == null) {
            ioCase = IOCase.SENSITIVE;
        }
        String[] tokens = splitOnTokens(wildcard);
        // Positions to retry when a token after '*' could also match further on
        Stack<int[]> backtrack = new Stack<>();
        boolean anyChars = false;
        int textIndex = 0;
        int tokenIndex = 0;
        do {
            if (!backtrack.isEmpty()) {
                int[] state = backtrack.pop();
                tokenIndex = state[0];
                textIndex = state[1];
                anyChars = true;
            }
            // anyChars means the last token was '*', so the next literal may match anywhere from
            // textIndex on. Otherwise it must match exactly at textIndex.
            for (; tokenIndex < tokens.length; tokenIndex++) {
                if (tokens[tokenIndex].equals("?")) {
                    textIndex++;
                    // Running past the end stops this pass with tokens left, so the check below
                    // fails unless a retry point remains.
                    if (textIndex > text.length()) {
                        break;
                    }
                } else if (tokens[tokenIndex].equals("*")) {
                    if (tokenIndex == tokens.length - 1) {
                        // A trailing star takes the rest of the text at once.
                        textIndex = text.length();
                    }
                    anyChars = true;
                    continue;
                } else {
                    if (anyChars) {
                        textIndex = ioCase.checkIndexOf(text, textIndex, tokens[tokenIndex]);
                        if (textIndex == -1) {
                            break;
                        }
                        int checkIndexOf = ioCase.checkIndexOf(text, textIndex + 1, tokens[tokenIndex]);
                        if (checkIndexOf >= 0) {
                            // Saves the next place the same literal occurs. For text "abcbd" and
                            // pattern "*b?", the first pass matches "b" at 1 and ends at index 3
                            // of 5, which fails. The saved retry [1,3] then matches "b" at 3 and
                            // "?" at 4, ending at 5, which succeeds.
                            backtrack.push(new int[]{tokenIndex, checkIndexOf});
                        }
                    } else if (!ioCase.checkRegionMatches(text, textIndex, tokens[tokenIndex])) {
                        break;
                    }
                    textIndex += tokens[tokenIndex].length();
                }
                // Any token other than '*' ends the free run, so later literals are anchored
                // again.
                anyChars = false;
            }
            // Success needs every token used and the whole text consumed; otherwise the next saved
            // position is tried.
            if (tokenIndex == tokens.length && textIndex == text.length()) {
                return true;
            }
        } while (!backtrack.isEmpty());
        return false;
    }
}
