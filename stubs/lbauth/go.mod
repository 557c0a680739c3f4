module lbauth

go 1.19
