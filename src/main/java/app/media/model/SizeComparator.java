/*
 * Compares MediaItems by their size field, the byte count read when each item was built; the raw
 * Comparator casts both arguments, so any other element type fails with ClassCastException.
 */
package app.media.model;

import app.media.MediaItem;

import java.util.Comparator;

/**
 * Orders MediaItems by file size, smallest first when ASCENDING.
 */
public final class SizeComparator
  implements Comparator
{
  public final SortOrder order;

  public SizeComparator(SortOrder paramSortOrder)
  {
    order = paramSortOrder;
  }

  @Override
  public int compare(Object paramObject1, Object paramObject2)
  {
    MediaItem localMediaItem1 = (MediaItem)paramObject1;
    MediaItem localMediaItem2 = (MediaItem)paramObject2;
    // Any order other than ASCENDING falls to default, so sizes 10 and 20 give -1 when ascending
    // and 1 otherwise.
    switch (order)
    {
    case ASCENDING:
      return Long.compare(localMediaItem1.size, localMediaItem2.size);
    default:
      return Long.compare(localMediaItem2.size, localMediaItem1.size);
    }
  }
}
