# Designer layout as plain text: one view per line, "<viewName> <Type> [key=value ...]"; keys: parent (a view named above; default the activity), left/top/width/height (% of the parent; default 0 0 100 100), visible (true/false), text.
th_panel PanelWrapper visible=false
xchart_th xchart parent=th_panel
btn_next ButtonWrapper parent=th_panel text=>
btn_prev ButtonWrapper parent=th_panel text=<
