# Designer layout as plain text: one view per line, "<viewName> <Type> [key=value ...]"; keys: parent (a view named above; default the activity), left/top/width/height (% of the parent; default 0 0 100 100), visible (true/false), text.
ai_tabstrip TabStripViewPager left=5 top=22 width=90 height=38
pageindicator page_indicator left=5 top=61 width=90 height=4
