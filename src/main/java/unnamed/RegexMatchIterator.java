/*
 * Lazily yields the index ranges of the input that lie between successive matches of the source's
 * finder, then the trailing range after the last match. The state field works as a three-way flag:
 * -1 means not yet computed, 0 means exhausted and 1 means a range is ready. This lets hasNext and
 * next share one look-ahead that findNextMatch fills in. Example: for "a,b" with a finder matching
 * ",", it yields 0..0 and then 2..2.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class RegexMatchIterator implements Iterator<IntProgression>, KMappedMarker
{
    public final RegexMatchSource input;
    /**
     * Starts at -1 so the first hasNext or next call triggers a search.
     */
    public int state;
    /**
     * Set to -1 once the trailing range has been produced; the following search then reports
     * exhaustion.
     */
    public int nextSearchIndex;
    public IntProgression nextRange;
    /**
     * Start of the range being built, which is the index just past the previous match.
     */
    public int searchStart;

    public RegexMatchIterator(RegexMatchSource regexSource)
    {
        this.input = regexSource;
        this.state = -1;
        final int min = 0;
        final CharSequence charSequence = regexSource.input;
        final int max = charSequence.length();
        if (max < min)
        {
            ArgumentChecks.checkArgument(MessageFormatter.formatRange("Cannot coerce value to an empty range: maximum ", max, " is less than minimum 0."));
            throw null;
        }
        // For any non-negative input length every branch yields 0, so searching and the first
        // range start at index 0.
        final int n;
        if (max < min)
        {
            n = min;
        }
        else if (max > 0)
        {
            n = min;
        }
        else
        {
            n = max;
        }
        this.nextSearchIndex = n;
        this.searchStart = n;
    }

    public void findNextMatch()
    {
        IntProgression intProgression;
        final CharSequence input = this.input.input;

        if (this.nextSearchIndex < 0)
        {
            this.state = 0;
            this.nextRange = null;
            return;
        }
        // This happens after an empty match at the last index. For example, with length 3, an
        // empty match at 3 sets nextSearchIndex to 4, so the remainder from searchStart is emitted
        // as the final range.
        if (this.nextSearchIndex > input.length())
        {
            this.nextRange = new IntProgression(this.searchStart, input.length() - 1, 1);
            this.nextSearchIndex = -1;
        }
        else
        {
            final Function2<CharSequence, Integer, Pair2> function2 = this.input.finder;
            final int n = nextSearchIndex;
            // The finder returns either null (no further match) or a pair of match start and match
            // length.
            final Pair2 invoke = function2.invoke(input, n);
            if (invoke == null)
            {
                this.nextRange = new IntProgression(this.searchStart, input.length() - 1, 1);
                this.nextSearchIndex = -1;
            }
            else
            {
                final int intValue = ((Number) invoke.first).intValue();
                final int intValue2 = ((Number) invoke.second).intValue();
                // The range runs from searchStart up to, but not including, the match start. A
                // match at 1 with searchStart 0 gives 0..0.
                intProgression = AbstractFutureBase.until(this.searchStart, intValue);
                final int searchStart = intValue + intValue2;
                this.searchStart = searchStart;
                // an empty match must still advance the search by one character
                this.nextSearchIndex = searchStart + ((intValue2 == 0) ? 1 : 0);

                this.nextRange = intProgression;
            }
        }
        this.state = 1;
    }

    @Override
    public boolean hasNext()
    {
        if (this.state == -1)
        {
            this.findNextMatch();
        }
        return this.state == 1;
    }

    @Override
    public IntProgression next()
    {
        if (this.state == -1)
        {
            this.findNextMatch();
        }
        if (this.state == 0)
        {
            throw new NoSuchElementException();
        }
        // Clearing the stored range and resetting state to -1 makes the next hasNext or next
        // search again.
        final IntProgression nextRange = this.nextRange;
        this.nextRange = null;
        this.state = -1;
        return nextRange;
    }

    @Override
    public void remove()
    {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
