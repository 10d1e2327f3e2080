package unnamed;

import javax.inject.Inject;

/**
 * The FAQ screens' content source. Categories, questions and answers are local string resources
 * that the FAQ presenters read, so it holds nothing of its own.
 */
public final class FaqDataSource {
    @Inject
    FaqDataSource() {
    }
}
