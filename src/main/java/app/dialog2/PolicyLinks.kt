/*
 * Builds two small, centered legal footnotes: cookies and privacy, and terms and privacy. Each
 * inserts two link labels into a formatted string resource, then locates each label in the result.
 * It underlines each label and tags its character range with a string annotation. ClickableText
 * reports the tapped character offset to a handler object (CookiePolicyLinkHandler or
 * TermsLinkHandler), which is built from the same annotated text and context. That lets the
 * handler map an offset back to a tag, so the tags set here have to match what the handler looks
 * for.
 */
package app.dialog2

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import instagram.video.downloader.story.saver.ig.R
import app.theme.LocalAppColorScheme

/**
 * Fills xx_and_xx with the cookies and privacy labels, so both labels appear inside the formatted
 * text that is then searched.
 */
@Composable
fun cookiesPolicyText(
    modifier: Modifier,
) {
    val context = LocalContext.current
    val color = LocalAppColorScheme.current
    
    val cookiesText = stringResource(R.string.cookies_policy)
    val privacyPolicyText = stringResource(R.string.privacy_policy)
    val fullText = stringResource(R.string.xx_and_xx, cookiesText, privacyPolicyText)
    
    val annotatedText =
        remember(fullText) {
            buildAnnotatedString {
                // The ranges come from indexOf, which finds the first occurrence of a label. The
                // code relies on each label appearing verbatim in fullText. For example, if
                // fullText were "Cookies Policy and Privacy Policy", the cookies range would be 0
                // to 14 and the privacy range 19 to 33.
                val cookiesStartIndex = fullText.indexOf(cookiesText)
                val cookiesEndIndex = cookiesStartIndex + cookiesText.length
                
                val privacyStartIndex = fullText.indexOf(privacyPolicyText)
                val privacyEndIndex = privacyStartIndex + privacyPolicyText.length
                
                // The text is appended before any style is added, so offsets computed against
                // fullText line up with the builder's content starting at 0.
                append(fullText)
                
                addStyle(
                    SpanStyle(
                        color = color.subTextColor,
                        textDecoration = TextDecoration.Underline
                    ),
                    start = cookiesStartIndex,
                    end = cookiesEndIndex
                )
                // The tag and annotation cover exactly the styled range, so any tapped offset
                // inside the underlined label resolves to "COOKIES".
                addStringAnnotation(
                    tag = "COOKIES",
                    annotation = "cookies",
                    start = cookiesStartIndex,
                    end = cookiesEndIndex
                )
                
                addStyle(
                    SpanStyle(
                        color = color.subTextColor,
                        textDecoration = TextDecoration.Underline
                    ),
                    start = privacyStartIndex,
                    end = privacyEndIndex
                )
                addStringAnnotation(
                    tag = "PRIVACY",
                    annotation = "privacy", 
                    start = privacyStartIndex,
                    end = privacyEndIndex
                )
            }
        }

    // The base style colors the whole string with subTextColor at 12sp and centers it. The link
    // spans use the same color and only add the underline.
    val textStyle = TextStyle(
        color = color.subTextColor,
        fontSize = 12.sp,
        fontWeight = FontWeight.W400,
        textAlign = TextAlign.Center,
    )

    // Rebuilt only when the annotated text or the context changes, so ClickableText receives a
    // stable onClick across recompositions.
    val clickHandler =
        remember(annotatedText, context) {
            CookiePolicyLinkHandler(
                annotatedText = annotatedText, 
                context = context
            )
        }
    
    // wrapContentSize centers the measured text block inside whatever space the caller's modifier
    // gives it.
    ClickableText(
        text = annotatedText,
        modifier = modifier.wrapContentSize(
            align = Alignment.Center
        ),
        style = textStyle,
        onClick = clickHandler
    )
}

/**
 * Works the same way as cookiesPolicyText, but uses the terms-of-use label inside
 * have_read_policy. The caller's fontSize is applied both to the base style and to each link span,
 * so the links stay the same size as the surrounding text.
 */
@Composable
fun termsPolicyText(
    modifier: Modifier,
    fontSize: TextUnit = 12.sp,
) {
    val context = LocalContext.current
    val color = LocalAppColorScheme.current
    
    val termsText = stringResource(R.string.terms_of_use)
    val privacyPolicyText = stringResource(R.string.privacy_policy)
    val fullText = stringResource(R.string.have_read_policy, termsText, privacyPolicyText)
    
    val annotatedText =
        remember(fullText) {
            buildAnnotatedString {
                val termsStartIndex = fullText.indexOf(termsText)
                val termsEndIndex = termsStartIndex + termsText.length
                
                val privacyStartIndex = fullText.indexOf(privacyPolicyText)
                val privacyEndIndex = privacyStartIndex + privacyPolicyText.length
                
                append(fullText)
                
                addStyle(
                    SpanStyle(
                        color = color.subTextColor,
                        fontSize = fontSize,
                        textDecoration = TextDecoration.Underline
                    ),
                    start = termsStartIndex,
                    end = termsEndIndex
                )
                // The "TERMS" and "PRIVACY" tags mark the ranges that TermsLinkHandler receives
                // through annotatedText when a tap lands on them.
                addStringAnnotation(
                    tag = "TERMS",
                    annotation = "terms",
                    start = termsStartIndex,
                    end = termsEndIndex
                )
                
                addStyle(
                    SpanStyle(
                        color = color.subTextColor,
                        fontSize = fontSize,
                        textDecoration = TextDecoration.Underline
                    ),
                    start = privacyStartIndex,
                    end = privacyEndIndex
                )
                addStringAnnotation(
                    tag = "PRIVACY",
                    annotation = "privacy",
                    start = privacyStartIndex,
                    end = privacyEndIndex
                )
            }
        }

    val textStyle = TextStyle(
        color = color.subTextColor,
        fontSize = fontSize,
        fontWeight = FontWeight.W400,
        textAlign = TextAlign.Center,
    )

    val clickHandler =
        remember(annotatedText, context) {
            // Receives the tapped character offset from ClickableText, together with the annotated
            // text and context it was built with.
            TermsLinkHandler(
                annotatedText = annotatedText, 
                context = context
            )
        }
    
    ClickableText(
        text = annotatedText,
        modifier = modifier.wrapContentSize(
            align = Alignment.Center
        ),
        style = textStyle,
        onClick = clickHandler
    )
}
