// Stand-in for the thl framework's single-activity host of "Sum" fragments.
package com.thl.framework.base.Sum;

import androidx.appcompat.app.AppCompatActivity;

public class SumFragmentActivity extends AppCompatActivity {
}
