/*
 * Plain holders for a name and a selected flag at three nested levels, read by the adapters
 * through getters. CityItem and AreaItem are inner, not static, classes, so each instance needs an
 * enclosing instance of the level above. None of the classes declares a constructor or setter, so
 * a new instance has a null name and is unselected.
 */
package com.drametro.wuyuexin.widget.aaaa;

public class ProvinceItem {
    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public class CityItem {
        private String name;
        private boolean selected;

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public class AreaItem {
            private String name;
            private boolean selected;

            public String getName() {
                return name;
            }

            public boolean isSelected() {
                return selected;
            }
        }
    }
}
